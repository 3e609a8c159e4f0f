/** Stand-in for FML 1.8.9's EventPriority: listeners run in this order, first to last. */
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
