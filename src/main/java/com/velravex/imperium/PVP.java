package com.velravex.imperium;

/**
 * A fight between two players, taking turns. Each player is shown their own step scene; a step's
 * dHealth is the change to that player's own health. An attack by player n takes n's damage off
 * the other player's health; a defence blunts the other player's weapon, lowering the damage of
 * their later blows by a quarter. Both moves first bring the mover's hero to the health the fight
 * records for them, so the blows they took count. The object is sent whole through Firestore and
 * Gson, so its fields are plain and public.
 */
public class PVP {
    public Situation step_for_player_one = new Situation();
    public Situation step_for_player_two = new Situation();
    public int player_one_health, player_two_health;
    public int player_one_damage, player_two_damage;
    public String player_one_weapon, player_two_weapon;
    public String player_one_name, player_two_name;
    /** Name of the player whose move it is; player two moves first, then each move passes it on. */
    public String player_step;
    /** The fight's document name (server play) and this side's player number. */
    public String src;
    public int player_num;

    public PVP() {
    }

    public PVP(String player_one_name, int player_one_health, int player_one_damage, String player_one_weapon,
               String player_two_name, int player_two_health, int player_two_damage, String player_two_weapon) {
        this.player_one_name = player_one_name;
        this.player_one_health = player_one_health;
        this.player_one_damage = player_one_damage;
        this.player_one_weapon = player_one_weapon;
        this.player_two_name = player_two_name;
        this.player_two_health = player_two_health;
        this.player_two_damage = player_two_damage;
        this.player_two_weapon = player_two_weapon;
        player_step = player_two_name;
        String text = " Поединок: " + player_one_name + " (" + player_one_weapon + ") против "
                + player_two_name + " (" + player_two_weapon + ") ";
        step_for_player_one = step(0, text);
        step_for_player_two = step(0, text);
    }

    public void generateAttack(Character hero, Character enemy, int player) {
        if (player == 1) {
            hero.health = player_one_health;
            player_two_health -= player_one_damage;
            step_for_player_one = step(0, " Вы атакуете " + player_two_name + ": -" + player_one_damage + " ");
            step_for_player_two = step(-player_one_damage, " " + player_one_name + " атакует вас: -" + player_one_damage + " ");
        } else {
            hero.health = player_two_health;
            player_one_health -= player_two_damage;
            step_for_player_two = step(0, " Вы атакуете " + player_one_name + ": -" + player_two_damage + " ");
            step_for_player_one = step(-player_two_damage, " " + player_two_name + " атакует вас: -" + player_two_damage + " ");
        }
        player_step = player == 1 ? player_two_name : player_one_name;
    }

    public void generateDefense(Character enemy, int player) {
        Character hero = Story.isLocal ? LocalStoryGame.hero : StoryGame.hero;
        if (player == 1) {
            hero.health = player_one_health;
            player_two_damage -= player_two_damage / 4;
            step_for_player_one = step(0, " Вы защищаетесь: удары " + player_two_name + " слабеют ");
            step_for_player_two = step(0, " " + player_one_name + " защищается: ваши удары слабеют ");
        } else {
            hero.health = player_two_health;
            player_one_damage -= player_one_damage / 4;
            step_for_player_two = step(0, " Вы защищаетесь: удары " + player_one_name + " слабеют ");
            step_for_player_one = step(0, " " + player_two_name + " защищается: ваши удары слабеют ");
        }
        player_step = player == 1 ? player_two_name : player_one_name;
    }

    /**
     * Writes the end of the fight into both steps; winner is the number of the player left
     * standing.
     */
    public void PVP_End(int winner) {
        String winner_name = winner == 1 ? player_one_name : player_two_name;
        String loser_name = winner == 1 ? player_two_name : player_one_name;
        Situation win = step(0, " Вы победили " + loser_name + " ");
        Situation lose = step(0, " Вы пали в поединке с " + winner_name + " ");
        step_for_player_one = winner == 1 ? win : lose;
        step_for_player_two = winner == 1 ? lose : win;
    }

    private Situation step(int dHealth, String text) {
        return new Situation("pvp", new String[]{text}, new String[]{"Атаковать", "Защищаться"},
                dHealth, null, "shield", null, false);
    }
}
