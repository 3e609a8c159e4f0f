/** Stand-in for LaunchWrapper's IClassTransformer: rewrites a class's bytes before it is defined. */
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    /** basicClass is null when no class file exists for the name; the return value is what gets defined. */
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
