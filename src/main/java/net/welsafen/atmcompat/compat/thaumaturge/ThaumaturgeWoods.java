package net.welsafen.atmcompat.compat.thaumaturge;

import java.util.List;

/** The Allthemodium woods that make wand rods and staff cores, each with the primal aspect it replenishes. */
public final class ThaumaturgeWoods {
    public static final List<Wood> ALL = List.of(
            new Wood("ancient", "terra"),
            new Wood("soul", "aer"),
            new Wood("demonic", "ignis"));

    private ThaumaturgeWoods() {
    }

    public record Wood(String name, String primal) {
        /** The Allthemodium log paths of this wood. */
        public List<String> logs() {
            return List.of(name + "_log", "stripped_" + name + "_log");
        }

        public String rodItem() {
            return "wand_rod_" + name;
        }

        public String staffItem() {
            return "staff_core_" + name;
        }

        public String rodResearch() {
            return "rod_" + name;
        }

        public String staffResearch() {
            return "staff_" + name;
        }
    }
}
