// Stand-in for net.neoforged.fml.ModContainer (NeoForge FML): only what ATM Compat calls.
package net.neoforged.fml;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }
}
