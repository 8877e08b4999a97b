// TerraBlender stand-in.
package terrablender.api;

public class ModifiedVanillaOverworldBuilder {}
