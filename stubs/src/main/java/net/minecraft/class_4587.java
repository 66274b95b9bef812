// Stand-in for Minecraft 1.21.1's MatrixStack (named in a mixin signature only).
package net.minecraft;

public class class_4587 {
}
