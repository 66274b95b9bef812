/*
 * Tints armor per entity: the head hook on renderArmor records the entity in a thread-local, the
 * hook on renderArmorParts passes that entity and the original color to
 * AllyGlowClient.getArmorTintForEntity, and the return hook clears it. The thread-local carries
 * the entity from one target method to the other, since the color hook only receives the int
 * color.
 */
package com.nordedor.allyglow.mixin;

import com.nordedor.allyglow.AllyGlowClient;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_970.class)
public abstract class ArmorFeatureRendererMixin {
	// Entity whose armor is currently being rendered on this thread
	@Unique
	private static final ThreadLocal<class_1309> ALLYGLOW$ENTITY = new ThreadLocal<>();

	@Inject(method = {"renderArmor"}, at = {@At("HEAD")})
	private void allyglow$markEntity(class_4587 matrices, class_4597 vertexConsumers, class_1309 entity, class_1304 slot, int light, class_572<?> model, CallbackInfo ci) {
		// Set before any armor part is drawn, so the color hook in renderArmorParts knows which
		// entity it is drawing for.
		ALLYGLOW$ENTITY.set(entity);
	}

	@Inject(method = {"renderArmor"}, at = {@At("RETURN")})
	private void allyglow$clearEntity(class_4587 matrices, class_4597 vertexConsumers, class_1309 entity, class_1304 slot, int light, class_572<?> model, CallbackInfo ci) {
		// Cleared on return so a later renderArmorParts call made outside renderArmor does not
		// reuse this entity.
		ALLYGLOW$ENTITY.remove();
	}

	/**
	 * Index 4 picks the fifth argument of the render call, the last of its three ints, which is
	 * the color being replaced.
	 */
	@ModifyArg(method = {"renderArmorParts"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/entity/model/BipedEntityModel;render(Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumer;III)V"), index = 4)
	private int allyglow$tintArmorColor(int originalColor) {
		class_1309 entity = ALLYGLOW$ENTITY.get();
		// No recorded entity means the head hook did not run, so the color passes through
		// unchanged.
		if (entity == null) {
			return originalColor;
		}
		return AllyGlowClient.getArmorTintForEntity(entity, originalColor);
	}
}
