// Stand-in for TerraBlender.
package terrablender.api;

public class ModifiedVanillaOverworldBuilder {}
