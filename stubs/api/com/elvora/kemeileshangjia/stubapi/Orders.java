package com.elvora.kemeileshangjia.stubapi;

/** Backend stand-in endpoints: orders, users' vouchers, write-off records. */
class Orders {

    static void register(StubServer s) {
    }
}
