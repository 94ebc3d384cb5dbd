package app.dispatch5;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import show.grip.domain.model.BlockType;

/**
 * Captures its arguments at construction and forwards them to blockUser on the owner's
 * viewEventReceiver each time it is invoked.
 */
public final class BlockActionInvoker implements Function0<Object> {
    public BlockActionInvoker(BoosterRankingLauncher owner, String name, String label, BlockType blockType) {
        this.owner = owner;
        this.name = name;
        this.label = label;
        this.blockType = blockType;
    }

    @Override
    public final Object invoke() {
        this.owner.viewEventReceiver.blockUser(this.name, this.label, this.blockType);
        return Unit.INSTANCE;
    }

    public final BoosterRankingLauncher owner;

    public final String name;
    public final String label;
    public final BlockType blockType;
}
