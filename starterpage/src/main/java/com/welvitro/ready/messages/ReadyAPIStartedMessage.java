package com.welvitro.ready.messages;

/**
 * Tells the listeners on the event bus that the program has started and can show dialogs.
 */
public class ReadyAPIStartedMessage {
}
