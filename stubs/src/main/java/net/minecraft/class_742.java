// Stand-in for Minecraft 1.21.1's AbstractClientPlayerEntity: any player the client knows of.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
	protected class_742(GameProfile gameProfile) {
		super(gameProfile);
	}
}
