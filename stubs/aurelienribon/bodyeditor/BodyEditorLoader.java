/*
 * Stand-in for the body-editor outline loader, which no registry here serves. It holds only what
 * PopReward calls. It reads a JSON file of named outlines:
 *   { "<name>": { "origin": [x, y], "polygons": [[x0, y0, x1, y1, ...], ...] } }
 * Every number is in units of the body's width; each polygon is convex and counter-clockwise.
 */
package aurelienribon.bodyeditor;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class BodyEditorLoader {

    private final JsonValue outlines;

    public BodyEditorLoader(FileHandle file) {
        outlines = new JsonReader().parse(file);
    }

    /**
     * Gives the body one fixture per polygon of the named outline, scaled, and moved so that the
     * outline's origin sits on the body's position.
     */
    public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
        Vector2 origin = getOrigin(name, scale);
        PolygonShape shape = new PolygonShape();
        for (JsonValue polygon : outlines.get(name).get("polygons")) {
            float[] vertices = new float[polygon.size()];
            int i = 0;
            for (JsonValue value : polygon) {
                vertices[i] = value.asFloat() * scale - (i % 2 == 0 ? origin.x : origin.y);
                i++;
            }
            shape.set(vertices);
            fd.shape = shape;
            body.createFixture(fd);
        }
        shape.dispose();
    }

    public Vector2 getOrigin(String name, float scale) {
        JsonValue origin = outlines.get(name).get("origin");
        return new Vector2(origin.get(0).asFloat(), origin.get(1).asFloat()).scl(scale);
    }
}
