package com.example.rbd;

import net.minecraft.class_2487;
import net.minecraft.class_2735;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class PlayerSnapshot {

    private final class_2487 fullNbt;
    private final class_3218 world;
    private final double x, y, z;
    private final float yaw, pitch;
    private final int selectedSlot;

    public PlayerSnapshot(class_3222 player) {
        this.fullNbt = new class_2487();
        player.method_5647(this.fullNbt);

        this.world = player.method_51469();
        this.x = player.method_23317();
        this.y = player.method_23318();
        this.z = player.method_23321();
        this.yaw = player.method_36454();
        this.pitch = player.method_36455();
        this.selectedSlot = player.method_31548().field_7545;

        System.out.println("[RbD] Snapshot complet créé pour " + player.method_5477().getString());
    }

    public void restoreToPlayer(class_3222 player) {
        // Récupérer les données d'origine du joueur
        class_2487 nbtCopy = fullNbt.method_10553();

        // Garder la dimension actuelle du joueur
        nbtCopy.method_10551("Dimension"); // Retirer la dimension sauvegardée
        // Both edits apply only to the copy, so the saved tag keeps its own Dimension and id.
        nbtCopy.method_10582("id", player.method_5864().toString()); // Remplacer par le type d'entité du joueur

        // Position is applied before the NBT is loaded. The slot is set again after loading and
        // then sent to the client.
        player.method_14251(world, x, y, z, yaw, pitch);
        player.method_5651(nbtCopy);
        player.field_6037 = true;
        player.method_31548().field_7545 = selectedSlot; // Restaurer slot sélectionné
        player.field_7498.method_34252(); // Met à jour l'inventaire côté client
        player.field_13987.method_14364(new class_2735(selectedSlot)); // Force la sélection

        System.out.println("[RbD] Snapshot complet restauré pour " + player.method_5477().getString());
    }
}
