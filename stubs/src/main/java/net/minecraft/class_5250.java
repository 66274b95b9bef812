// Stand-in for Minecraft 1.21.1's MutableText. A translatable text reads its key from the loaded mods'
// en_us language files; styles are not kept, as nothing here draws them.
package net.minecraft;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public class class_5250 implements class_2561 {
	private final String content;
	private final boolean translatable;

	class_5250(String content, boolean translatable) {
		this.content = content;
		this.translatable = translatable;
	}

	public class_5250 method_27692(class_124 formatting) {
		return this;
	}

	@Override
	public String getString() {
		return translatable ? FabricLoaderImpl.INSTANCE.translate(content) : content;
	}
}
