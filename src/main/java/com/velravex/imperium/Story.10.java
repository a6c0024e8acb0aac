package com.velravex.imperium;

// This file shows one part of the Story class. It holds builders for the
// "abandoned" scenes and uses the member below, which is declared elsewhere in the class:
//   private String getHeroName()
public class Story {
    static boolean isLocal;

    // Находка винтовки и появление дрона
    private Situation scene_abandoned_2() {
        // The rifle is attached to this scene's Situation. The following fight scene passes null
        // for its item.
        Item rifle = new Item("Винтовка", "Weapon", 15);
        String[] test = {
                " Вдруг на полу вы обнаруживаете винтовку ",
                "Это оружие очевидно лучше разводного ключа, и с ним дрон уже не так страшен... ",
                "..... А вот и он! ",
                "Противно зазвенев, он летит на вас, озаряя коридор зеленоватым светом ",
                "Вы с трудом уклоняетесь и заряжаете оружие " };
        String[] keys = {" -+ 1 +- Выстрелить "};
        // A zero in the health slot is the value the non-damaging scenes pass.
        int heroes_health = 0;
        return new Situation("scene_abandoned_2", test, keys, heroes_health, rifle, "clock", null, false);
    }

    // Бой с дроном
    private Situation scene_abandoned_fight() {
        String[] scene_theme = {
                " Ваш выстрел попадает в корпус дрона, и тот ударяется об стену ",
                "Крутясь в воздухе, ваш враг начинает ответный огонь из встроенного пулемета ",
                "В прочем, беспорядочно летящие пули удачно пролетают мимо ",
                "Вы совершаете контрольный выстрел и быстрым шагом уходите с поля битвы ",
        };
        String[] keys = {" -+ 1 +- Светлое помещение "};
        int heroes_health = 0;
        return new Situation("scene_abandoned_fight", scene_theme, keys, heroes_health, null, "clock", null, false);
    }

    // Знакомство с незнакомцем 1
    private Situation scene_abandoned_sigil() {
        int heroes_health = 0;
        // isLocal is static, so one flag picks the hero source for every Story instance. The
        // chosen game's hero must already be set when this builder runs, or reading health fails.
        if (!isLocal) {
            heroes_health = StoryGame.hero.health;
        } else {
            heroes_health = LocalStoryGame.hero.health;
        }

        // Health is read when the scene is built, not when it is shown. A later change to health
        // is not reflected in this scene.
        int new_heroes_health = heroes_health - 1; // Здоровье героя - 1
        // With health 10, new_heroes_health is 9 and add_damage is -9. This value fills the health
        // slot that the other scenes fill with 0. It scales with current health instead of being a
        // fixed amount.
        int add_damage = new_heroes_health * -1; // Дельта здоровья для плюс-минус

        String[] scene_theme = {
                " Вы заходите в куполообразную большую комнату с упавшим потолком ",
                "Тут тихо, однако странное чувство не покидает вас... ",
                "Напрягая слух, вам наконец удается услышать шаги. Увы, слишком поздно ",
                "Лазер, выпущенный откуда-то сбоку, обжигает вам плечо ",
                "Преодолев боль, вы поднимаете винтовку, но ваш оппонент выбивает её из рук ",
                "В полуметре от вас стоит мужчина в плаще и странной шляпе ",
                "Обдумав что-то, он протягивает руку ",

        };
        String[] keys = {" -+ 1 +- Поздороваться "};
        Item untilNoItem = null;
        // This is the only scene here that uses "sigil2". The talk scenes that follow use "sigil".
        String soundtrackInfo = "sigil2";

        return new Situation("scene_abandoned_sigil", scene_theme, keys, add_damage, untilNoItem, soundtrackInfo, null, false);
    }

    // Знакомство с незнакомцем 2
    private Situation scene_abandoned_sigil_talk() {

        String[] scene_theme = {
                " - Любопытная встреча - говорит вам незнакомец ",
                String.format(" - Меня зовут доктор Сиджил. А тебя, полагаю, %s", getHeroName()),
                "Вы недоуменно киваете ему в ответ ",
                "- Так вот - резко продолжает он - Мне было известно, что ты придёшь ",
                "- И у меня есть просьба к тебе. ",
                "- У меня есть одно неприятное дело с правительством, и ты мог бы отлично мне помочь ",
                "- Твоя ключ-карта и знания позволят нам получить доступ к секретной базе данных ",
                "- И тогда мы оба исчезнем с радаров полиции и сможем спокойно пожить... ",
                " Сиджил ухмыляется ",
        };
        // Each key's number is part of its label text. Their order here should match the numbers
        // shown.
        String[] keys = {" -+ 1 +- Оба? С радаров? ",
                         " -+ 2 +- Что именно нужно сделать? "};
        Item untilNoItem = null;
        String soundtrackInfo = "sigil";

        return new Situation("scene_abandoned_sigil_talk", scene_theme, keys, 0, untilNoItem, soundtrackInfo, null, false);
    }

    // Знакомство с незнакомцем 3
    private Situation scene_abandoned_sigil_talk_answer_1() {

        String[] scene_theme = {
                " - Именно. Я тоже в розыске ",
                " Знаешь, этот мир совсем не такой, каким кажется ",
                " Я лишь пытался спасти людей, но теперь скитаюсь в подобных местах... ",
                " Как жаль, что Он ставит гораздо выше некоторые другие цели... ",
                " Ну, сейчас неважно, кто такой Он, полагаю... ",

        };
        String[] keys = {" -+ 1 +- Вернуться к разговору ",
                         " -+ 2 +- Что именно нужно сделать? "};
        Item untilNoItem = null;
        String soundtrackInfo = "sigil";

        return new Situation("scene_abandoned_sigil_talk_answer_1", scene_theme, keys, 0, untilNoItem, soundtrackInfo, null, false);
    }
    // Знакомство с незнакомцем 4
    private Situation scene_abandoned_sigil_talk_answer_2() {

        String[] scene_theme = {
                " - Ты проберешься на одну из военных баз и ключ-картой получишь доступы к базе данных ",
                " А я в это время организую твоё успешное выполнение вышесказанного ",
                " Обещаю сравнительную безопасность ",
                " Кто не рискует, тот не пьёт шампанское, верно? Ха-ха! ",
                " А вообще, другого выбора у вас нет. Либо так, либо... об этом лучше и не думать",

        };
        String[] keys = {" -+ 1 +- Вернуться к разговору ",
                         " -+ 2 +- Я согласен "};
        Item untilNoItem = null;
        String soundtrackInfo = "sigil";

        return new Situation("scene_abandoned_sigil_talk_answer_2", scene_theme, keys, 0, untilNoItem, soundtrackInfo, null, false);
    }
}
