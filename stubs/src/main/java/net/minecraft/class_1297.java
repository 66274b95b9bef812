// Stand-in for Minecraft 1.21.1's Entity: a name (from subclasses) and the sneaking flag.
package net.minecraft;

public abstract class class_1297 implements class_1275 {
	private boolean sneaking;

	public boolean method_5715() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}
}
