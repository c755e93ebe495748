// Stand-in for Fabric API's ServerMessageDecoratorEvent: each decorator gets the previous one's result.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ServerMessageDecoratorEvent {
    public static final class_2960 CONTENT_PHASE = class_2960.method_60655("fabric", "content");
    public static final Event<class_7492> EVENT = new Event<>(listeners -> (sender, message) -> {
        class_2561 decorated = message;
        for (class_7492 listener : listeners) {
            decorated = listener.decorate(sender, decorated);
        }
        return decorated;
    });
}
