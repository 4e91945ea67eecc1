// Stand-in for Fabric API's PacketSender: sends packets to a player; nothing here sends any.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
