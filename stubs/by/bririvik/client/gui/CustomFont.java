// Font library stand-in.
package by.bririvik.client.gui;

public class CustomFont {
    public final String name;
    public final int size;

    public CustomFont(String name, int size) {
        this.name = name;
        this.size = size;
    }
}
