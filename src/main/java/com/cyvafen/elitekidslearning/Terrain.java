/*
 * Holds a background sprite, an optional particle effect and twelve TerrainObject slots that
 * callers reach by index. The constructor fills every slot, so GetTerrainObject never returns null
 * for ids 0 to 11 unless a caller stores null. draw paints only the background.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Terrain {

    private Sprite sprite;
    private ParticleEffect effect;
    private TerrainObject[] terrainObj = new TerrainObject[12];

    public void SetParticleEffect(ParticleEffect val) { effect = val; }
    /**
     * The first call with no effect set creates an empty ParticleEffect and keeps it, so later
     * calls return that same instance.
     */
    public ParticleEffect GetEffect()
    {
        if(effect != null)
            return effect;
        else
            effect = new ParticleEffect();

        return effect;
    }

    /**
     * Valid ids are 0 to 11; any other id throws ArrayIndexOutOfBoundsException.
     */
    public TerrainObject GetTerrainObject(int id) { return terrainObj[id]; }
    public void SetTerrainObject(TerrainObject val, int id) {terrainObj[id] = val; }

    public void SetSprite(Sprite val) { sprite = val; }
    public Sprite GetSprite() { return sprite; }

    Terrain()
    {
        // create
        terrainObj[0] = new TerrainObject();
        terrainObj[1] = new TerrainObject();
        terrainObj[2] = new TerrainObject();
        terrainObj[3] = new TerrainObject();
        terrainObj[4] = new TerrainObject();
        terrainObj[5] = new TerrainObject();
        terrainObj[6] = new TerrainObject();
        terrainObj[7] = new TerrainObject();
        terrainObj[8] = new TerrainObject();
        terrainObj[9] = new TerrainObject();
        terrainObj[10] = new TerrainObject();
        terrainObj[11] = new TerrainObject();

        // init
        for(int i=0; i<terrainObj.length; i++) {
            terrainObj[i].setState(TerrainObject.ObjState.INVISIBLE);
            terrainObj[i].SetTouched(false);
        }
    }

    public void draw(SpriteBatch batch) {
        // Draws at the origin at the sprite's own size; SetSprite must have run first.
        batch.draw(sprite, 0, 0);
    }

}
