package com.velravex.imperium;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

public class Story {

    Situation current_situation = start_story;
    Situation past;
    static boolean isLocal;

    private Situation scene_apocalypse_end_quest_23() {
        return new Situation(
                "scene_apocalypse_end_quest_23",
                new String[]{"Объект снова совершает прыжок влево, сотрясая землю, и выстреливает по вам из поврежденного лучемета. Вы уклоняетесь и, схватив гранатомет, выстреливаете", "Снаряд попадает по нагревшемуся лучемету монстра. Тот заметно повреждается"},
                new String[]{" -+ 1 +- Сражаться "},
                0,
                null,
                "entity",
                null,
                false
        );

    }

    private Situation scene_apocalypse_end_quest_win() {
        return new Situation(
                "scene_apocalypse_end_quest_win",
                new String[]{"- Аргх! - рёв Объекта заставляет все вокруг дрожать", "Объект заряжает оружие. Снова схватив гранатомет, вы совершаете контрольный выстрел ", "Лучемет взрывается. Испускаемый взрывом свет чуть не ослепляет вас, однако вы успеваете отвернуться", "Вашу кожу обжигает. Упав на землю, вы кричите от боли", "За вашей спиной слышен ужасный грохот. Экзоскелет Объекта рушится, и механический хвост, потеряв управление, пронзает существо насквозь", "С неба начинает капать кровь монстра. Это была воистину грандиозная битва", "Сиджил, до сих пор живой, закрывает глаза и наконец вдыхает воздух в свой последний раз. Он так и не достиг своей цели... Думал, что не смог спасти мир", "Вы оборачиваетесь. В небе летят дирижабли вашей фракции. Мир спасён", "Орден Рассвета уничтожен"},
                new String[]{" -+ 1 +- Вернуться в штаб "},
                0,
                null,
                "entity",
                null,
                false
        );

    }

    void returning() {
        System.out.println("Увы, действие невозможно");
        // past must be set before this is called; a null past throws on the next line.
        current_situation = past;   //возвращаем прошлую ситуацию
        current_situation.drop_item = null;
    }

    private GlobalAction getGlobalAction(String act, Task<DocumentSnapshot> task) {
        GlobalAction globalAction = new GlobalAction();
        // If the task failed, nothing is reset and the object keeps the values from the no-arg
        // constructor.
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            try {
                // A missing "hero" field throws on toString and a non-Boolean "status" throws on
                // the cast; both end up in the catch below.
                globalAction.hero = document.get("hero").toString();
                globalAction.status = (Boolean) document.get("status");
            } catch (Exception exception) {
                // missing or malformed document: reset it on the server
                globalAction.hero = "null";
                globalAction.status = false;
                // This server write is not awaited; the returned object already holds the reset
                // values.
                StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("global_actions").document(act).set(new GlobalAction(false));
            }
        }
        return globalAction;
    }

    private String getHeroName() {
        // isLocal picks which game's hero is used, and the helpers below branch on it the same
        // way.
        return (!isLocal) ? StoryGame.hero.name : LocalStoryGame.hero.name;
    }

    private void updateGlobalActionTrue(String finishedAction) {
        if (!isLocal) {
            StoryGame.updateFirestoreGlobalActions(finishedAction, StoryGame.hero.name);
        } else {
            LocalStoryGame.updateServerGlobalAction(finishedAction, "t", LocalStoryGame.hero.name);
        }
    }

    private void destroyFraction(String defeatedFraction) {
        if (!isLocal) {
            // A Firestore update fails if the fraction document does not exist; it does not create
            // it.
            StoryGame.main_database.collection("servers").document(StoryGame.server_name).collection("fractions").document(defeatedFraction).update("defeated", true);
        } else {
            LocalStoryGame.updateFraction(defeatedFraction);
        }
    }
}
