// Stand-in for Minecraft 1.21.1's StringVisitable.
package net.minecraft;

public interface class_5348 {
}
