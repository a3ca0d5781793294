/*
 * Creates one EnviromentGenerator when the class initializes and hands that same instance to every
 * caller.
 */
package applicationPackage;

final class EnviromentGeneratorHolder 
{
	private static final EnviromentGenerator instance = new EnviromentGenerator();
	
	private EnviromentGeneratorHolder()
	{
		
	}
	
	static EnviromentGenerator getInstance()
	{
		return instance;
	}
}
