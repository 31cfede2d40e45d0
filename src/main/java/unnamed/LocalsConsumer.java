package unnamed;

/** A chain node that reads composition locals (CompositionLocalConsumerModifierNode). */
public interface LocalsConsumer {
}
