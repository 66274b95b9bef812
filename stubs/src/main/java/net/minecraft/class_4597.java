// Stand-in for Minecraft 1.21.1's VertexConsumerProvider (named in a mixin signature only).
package net.minecraft;

public interface class_4597 {
}
