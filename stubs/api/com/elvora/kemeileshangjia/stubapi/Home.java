package com.elvora.kemeileshangjia.stubapi;

/** Backend stand-in endpoints: main screen: dashboard, write-off, messages, settings. */
class Home {

    static void register(StubServer s) {
    }
}
