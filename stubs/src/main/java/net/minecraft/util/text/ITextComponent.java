// Stand-in for Minecraft 1.12.2's ITextComponent: text shown to a player or the console.
package net.minecraft.util.text;

public interface ITextComponent {

    class Serializer {

        /** The component for a JSON text; the stand-in keeps the JSON as its text. */
        public static ITextComponent func_150699_a(String json) {
            return new TextComponentString(json);
        }
    }
}
