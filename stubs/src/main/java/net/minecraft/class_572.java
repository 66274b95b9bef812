// Stand-in for Minecraft 1.21.1's BipedEntityModel (named in a mixin signature only).
package net.minecraft;

public class class_572<T> {
}
