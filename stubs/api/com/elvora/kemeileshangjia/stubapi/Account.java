package com.elvora.kemeileshangjia.stubapi;

/** Backend stand-in endpoints: account, income, withdrawals. */
class Account {

    static void register(StubServer s) {
    }
}
