// Stand-in for net.minecraft.server.packs.PackType (Minecraft): only what ATM Compat calls.
package net.minecraft.server.packs;

public enum PackType {
    SERVER_DATA("data");

    private final String directory;

    PackType(String directory) {
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }
}
