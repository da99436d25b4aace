package com.elvora.kemeileshangjia.stubapi;

/** Backend stand-in endpoints: lead products, appointments, message promotion, payment. */
class Leads {

    static void register(StubServer s) {
    }
}
