package com.velravex.imperium;

/**
 * Builds each scene of the hospital escape as a Situation. Every scene here passes the method's
 * own name as its identifier string, so keep the two in step when renaming.
 */
public class Story {
    
    private Situation scene_hospital_escape_chem() {
        return new Situation("scene_hospital_escape_chem",
                new String[]{" Схватив две колбы, вы смешиваете их содержимое и бросаете в охранника ",
                "Колба разбивается о его шлем, а он сам падает в конвульсиях ",
                "Вы, однако, ничего не чувствуете, кроме едкого запаха химикатов. ",
                "Вдруг дверь аварийно закрывается, а динамики на стенах сообщают о ЧС в кабинете №4922." ,
                "Похоже, вы здесь заперты. Это плохо, нужно срочно выбираться отсюда"
                }, new String[]{" -+ 1 +- Подождать ", " -+ 2 +- Устроить короткое замыкание "}, 0,
                new Item("Аптечка", "Heal", 40), "shield", null, false);
    }
    
    /**
     * The only scene here with a non-zero value (-10) after the choice labels, matching the text
     * where a bullet grazes the player.
     */
    private Situation scene_hospital_escape_fight() {
        return new Situation("scene_hospital_escape_fight",
                new String[]{" Вы вступаете в перестрелку ",
                "Прицелившись, вы отправляете капсулу со снотворным в шею противника ",
                "Тот, уклонившись, отвечает ещё одним выстрелом. Пуля слегка задевает вас ",
                "Второй ваш выстрел оказывается более удачным. Враг шатается и падает ",
                "Сняв с охранника его форму, вы как можно быстрее переодеваетесь и сбегаете"
                }, new String[]{" -+ 1 +- Сбежать из комплекса "}, -10,
                new Item("Бронежилет V-1", "Armor", 5), "shield", null, false);
    }
    
    /**
     * Gives the same Item, with the same name, type and value, as scene_hospital_escape_fight, so
     * both branches end with identical armor.
     */
    private Situation scene_hospital_escape_chem_wait() {
        return new Situation("scene_hospital_escape_chem_wait",
                new String[]{" Вы снимаете с охранника его вещи и одеваете на себя ",
                "Остаётся лишь ждать, пока вас вызволят из этой комнаты ",
                "Главное, чтобы вас приняли за своих. Иначе вам придётся несладко ",
                "Наконец дверь открывает пара людей в белых халатах и один - в бронежилете и с пушкой.",
                "К счастью, вам удаётся более-менее убедительно притворится охранником ",
                "Пока никто ничего не понял, вы быстрым шагом уходите с места преступления "
                }, new String[]{ " -+ 1 +- Сбежать "}, 0,
                new Item("Бронежилет V-1", "Armor", 5), "shield", null, false);
    }
    
    /**
     * Two choices, labelled 1 and 2 in array order; the labels are plain text, so reordering the
     * array without renumbering them makes the printed numbers wrong.
     */
    private Situation scene_hospital_escape_2() {
        return new Situation("scene_hospital_escape_2",
                new String[]{"Притворившись, что ничего не произошло, вы быстрым шагом покидаете комплекс ",
                "Кажется, пока что никто ничего не заподозрил. У вас есть немного времени ",
                "Уже при вашем входе в лес вас замечают. Начинается погоня "
                }, new String[]{ " -+ 1 +- Сражаться ", " -+ 2 +- Убежать " }, 0,
                null, "shield", null, false);
    }
    
    
    private Situation scene_hospital_escape_chem_electr() {
        return new Situation("scene_hospital_escape_chem_electr",
                new String[]{" Открыв некий ящик, вы осматриваете электропроводку внутри ",
                "К счастью, вы учились на техническую специальность и вам за секунды удается понять, что к чему ",
                "Устроить короткое замыкание во всём здании не составит труда ",
                "Лёгким движением руки вы делаете это ",
                "Свет гаснет. Блокировка двери выключается вместе со всем остальным "
                }, new String[]{ " -+ 1 +- Уйти "}, 0,
                null, "shield", null, false);
    }
    
    /**
     * The closing lines, "... " and the question, are kept as separate entries, so each prints as
     * its own text line.
     */
    private Situation scene_hospital_escape_chem_electr_2() {
        return new Situation("scene_hospital_escape_chem_electr_2",
                new String[]{"В кромешной темноте никто не замечает вас",
                "Осторожно пробираясь сквозь кромешную тьму коридоров, вы ищете выход ",
                "Вдруг перед собой вы замечаете странный, едва заметный силуэт... Он напоминает вам... кляксу из того теста? ",
                "Тревога снова настигает вас. Вы с трудом выдерживаете случившийся приступ головокружения ",
                "Но вот, взяв себя в руки, вы разрушаете очередное видение. Силуэт исчезает, а вы с трудом встаёте ",
                "... ",
                "В прочем, было ли это видением? "
                }, new String[]{ " -+ 1 +- Сбежать из комплекса "}, 0,
                null, "shield", null, false);
    }
    
}
