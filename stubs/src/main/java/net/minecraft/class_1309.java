// Stand-in for Minecraft 1.21.1's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
}
