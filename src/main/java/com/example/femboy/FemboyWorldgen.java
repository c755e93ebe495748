/*
 * register adds the feature keyed basic_femboy_meter, at the field_13178 generation step, to every
 * biome selected as found in the overworld; the private constructor keeps the class from being
 * instantiated.
 */
package com.example.femboy;

import com.example.Femboy_macine;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class FemboyWorldgen {
    private FemboyWorldgen() {
    }

    public static void register() {
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13178,
                class_5321.method_29179(class_7924.field_41245, Femboy_macine.id("basic_femboy_meter")));
    }
}
