// Stand-in for Minecraft's AdvancementEntry: its id and criterion names.
package net.minecraft;

import java.util.List;

public record class_8779(class_2960 comp_1919, List<String> criteria) { }
