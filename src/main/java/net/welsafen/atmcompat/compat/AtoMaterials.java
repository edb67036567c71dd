/*
 * Names the AllTheOres gem materials and builds ids in its namespace: id("ruby") gives
 * alltheores:ruby.
 */
package net.welsafen.atmcompat.compat;

import java.util.List;

/** AllTheOres materials, by id. */
public final class AtoMaterials {
    public static final List<String> GEMS = List.of("cinnabar", "fluorite", "peridot", "ruby", "sapphire");

    private AtoMaterials() {
    }

    public static String id(String path) {
        return "alltheores:" + path;
    }
}
