/*
 * Attaches grinding ball data to the three compat grinding balls. The entries are gated by the
 * compat module's conditions, so they load only when that module is active.
 */
package net.welsafen.atmcompat.compat.enderio.datagen;

import com.enderio.enderio.api.components.GrindingBallData;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.enderio.EnderIOItems;
import net.neoforged.neoforge.common.data.DataMapProvider;

public final class EnderIODataMaps {
    private EnderIODataMaps() {}

    public static void gather(DataMapProvider provider) {
        var conditions = CompatModule.ALLTHEMODIUM_ENDERIO.conditions();
        // The first, second and fourth figures rise from tier to tier, while the third falls from
        // 0.7 to 0.5. The false argument marks each entry as not replacing existing data.
        provider.builder(GrindingBallData.DATA_MAP_TYPE)
                .add(EnderIOItems.ALLTHEMODIUM_GRINDING_BALL, new GrindingBallData(1.85F, 1.75F, 0.7F, 2500), false, conditions)
                .add(EnderIOItems.VIBRANIUM_GRINDING_BALL, new GrindingBallData(2.00F, 1.90F, 0.6F, 5000), false, conditions)
                .add(EnderIOItems.UNOBTAINIUM_GRINDING_BALL, new GrindingBallData(2.25F, 2.10F, 0.5F, 7500), false, conditions);
    }

}
