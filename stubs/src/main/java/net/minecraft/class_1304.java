// Stand-in for Minecraft 1.21.1's EquipmentSlot (named in a mixin signature only).
package net.minecraft;

public enum class_1304 {
}
