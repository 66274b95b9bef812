/*
 * Changes two client input methods at their head. doAttack ends early with false whenever
 * AllyGlowClient.shouldBlockAttack returns true. In doItemUse, if the guards on the client's
 * fields pass and the crosshair hit is a player entity, the player's profile name goes to
 * field_1774.method_1455 with a confirmation message, and the normal item use is cancelled.
 */
package com.nordedor.allyglow.mixin;

import com.nordedor.allyglow.AllyGlowClient;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({class_310.class})
public abstract class MinecraftClientMixin {
	@Inject(method = {"doAttack"}, at = {@At("HEAD")}, cancellable = true)
	private void allyglow$blockAttack(CallbackInfoReturnable<Boolean> cir) {
		if (AllyGlowClient.shouldBlockAttack()) {
			// Setting a return value cancels doAttack at its head, so none of its body runs and
			// the caller gets false.
			cir.setReturnValue(false);
		}
	}

	@Inject(method={"doItemUse"}, at={@At("HEAD")}, cancellable=true)
	private void allyglow$copyNickOnShiftUse(CallbackInfo ci) {
		class_310 mc = (class_310)(Object)this;
		// Each early return here leaves ci uncancelled, so normal item use proceeds.
		if (mc.field_1724 == null) return;
		if (mc.field_1755 != null) return;
		if (!mc.field_1724.method_5715()) return;

		class_239 hit = mc.field_1765;
		// Only entity hits qualify, and any other hit result keeps default behavior.
		if (!(hit instanceof class_3966 entityHit)) return;

		class_1297 target = entityHit.method_17782();
		if (!(target instanceof class_1657 player)) return;

		String name = player.method_7334().getName();
		// A null or blank profile name leaves item use untouched.
		if (name == null || name.isBlank()) return;

		mc.field_1774.method_1455(name);
		mc.field_1724.method_7353(class_2561.method_43470("Скопировано: " + name).method_27692(class_124.field_1075), true);
		// Cancelling only after the name has been handed on and the message sent skips the normal
		// doItemUse for this click.
		ci.cancel();
	}

}
