package net.welsafen.atmcompat;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.welsafen.atmcompat.example.ATMCompatExample;
import net.neoforged.fml.ModList;

/** Tests of a game started with every mod ATM Compat joins, and of its data run. */
public abstract class AllModsTest {
    @TempDir
    protected static Path output;
    protected static ATMCompatExample game;
    protected static DataRun data;

    @BeforeAll
    static void startWithAllMods() {
        // Started once for the whole class, and the data run writes into the shared temporary
        // folder.
        game = ATMCompatExample.start(ATMCompatExample.JOINED_MODS);
        data = DataRun.of(game, output);
    }

    @BeforeEach
    void loadAllMods() {
        // Tests may change the loaded mods, so each one starts again with every joined mod loaded.
        ModList.setLoadedMods(ATMCompatExample.JOINED_MODS);
    }
}
