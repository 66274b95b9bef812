// Stand-in for Minecraft 1.21.1's ArmorFeatureRenderer: the mixin's target, which the game weaves.
package net.minecraft;

public class class_970 {
}
