/*
 * A single point of an entity's picture: an offset from the entity's middle, a material code from
 * the sprite grid, a temperature, and a per-step velocity that Entity's explosion code sets and
 * Enemy applies.
 */
package peli;

public class Atom
{
	public int material;
	public float x_coord;
	public float y_coord;
	public int temperature;
	/**
	 * Velocity added to the coordinates on each dispersal step; it stays zero unless the
	 * six-argument constructor or a setter gives it a value.
	 */
	protected float xVector;  
	protected float yVector;
	
	Atom()
	{
		material = 0;
		x_coord = 0;
		y_coord = 0;
		temperature = 0;
	}
	
	Atom(float x, float y, int material)
	{
		x_coord = x;
		y_coord = y;
		yVector = 0;
		xVector = 0;
		this.material = material;
		temperature = 1;
	}
	
	Atom(int x, int y, int material, float xc, float yc, int temp)
	{
		x_coord = x;
		y_coord = y;
		xVector = xc;
		yVector = yc;
		temperature = temp;
		this.material = material;
	}
	
	public float getXVector()
	{
		return this.xVector;
	}
	
	public float getYVector()
	{
		return this.yVector;
	}
	
	public void setXVector(float x)
	{
		xVector = x;
	}
	
	public void setYVector(float y)
	{
		yVector = y;
	}
	
	public float getX()
	{
		return this.x_coord;
	}
	
	public float getY()
	{
		return this.y_coord;
	}
	
	public void setX(float x)
	{
		this.x_coord = x;
	}
	
	public void setY(float y)
	{
		this.y_coord = y;
	}
	
	public void addX(int x)
	{
		this.x_coord = this.x_coord + x;
	}
	
	public void addY(int y)
	{
		this.y_coord = this.y_coord + y;
	}
	
}
