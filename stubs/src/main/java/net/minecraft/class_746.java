// Stand-in for Minecraft 1.21.1's ClientPlayerEntity: the local player, whose messages the client shows.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
	public class_746(GameProfile gameProfile) {
		super(gameProfile);
	}

	@Override
	public void method_7353(class_2561 message, boolean overlay) {
		class_310.method_1551().show((overlay ? "actionbar: " : "chat: ") + message.getString());
	}
}
