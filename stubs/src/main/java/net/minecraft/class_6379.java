// Stand-in for Minecraft 1.21.1's Selectable (there is no narrator here, so it asks for nothing).
package net.minecraft;

public interface class_6379 {
}
