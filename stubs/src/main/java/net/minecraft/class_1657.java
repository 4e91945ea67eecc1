// Stand-in for Minecraft's PlayerEntity: keeps the messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<class_2561> actionBar = new ArrayList<>(), chat = new ArrayList<>();

    public class_1657(class_1937 world, class_243 pos) {
        super(world, pos, 20);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message);
    }
}
