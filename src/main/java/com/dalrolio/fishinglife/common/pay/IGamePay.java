/*
 * Declares the game's payment contract: init, getDisplayTitle returning a list of strings, nine
 * payGoin methods numbered 0 to 8, four payProperty methods and three paySpeed methods, none of
 * which take arguments or return a value.
 */
package com.dalrolio.fishinglife.common.pay;

import java.util.List;

public interface IGamePay {
    void init();

    List<String> getDisplayTitle();

    void payGoin0();

    void payGoin1();

    void payGoin2();

    void payGoin3();

    void payGoin4();

    void payGoin5();

    void payGoin6();

    void payGoin7();

    void payGoin8();

    void payPropertyA();

    void payPropertyB();

    void payPropertyC();

    void payPropertyABC();

    void paySpeedA();

    void paySpeedB();

    void paySpeedC();
}
