/*
 * A named status with a countdown: the code serves as both id and name. Each processTimer call
 * takes one from timeLeft and sets isOver once it reaches zero or less. A duration of 3 ends on
 * the third tick, and a duration of 0 ends on the first.
 */
package pyramide9.archetypes.rpg.model.entities;

import com.badlogic.gdx.Gdx;

import pyramide9.objects.DataNode;

public class RPGStatus extends DataNode
{
    public int timeLeft;
    public boolean isOver = false;
    
    public RPGStatus(String code, int duration)
    {
        super();
        this.setId(code);
        this.name = code;
        this.timeLeft= duration;
    }

    public void processTimer()
    {
        this.timeLeft--;
        Gdx.app.log("debug", "Status time left: "+this.timeLeft);
        if(this.timeLeft <= 0)
            this.isOver = true;
    }
}
