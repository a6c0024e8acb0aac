/*
 * Pairs a message string with its sender string, both set once by the constructor.
 */
package com.velravex.imperium;

class Message{
    String message;
    String sender;

    Message(String message, String sender){
        this.message = message;
        this.sender = sender;

    }
}
