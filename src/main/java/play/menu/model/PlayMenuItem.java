/*
 * Plain data for one menu row. groupId defaults to 0 and, with groupName, places the row in a
 * group; PlayMenuAdapter compares neighbouring groupIds to find group boundaries.
 */
package play.menu.model;

public class PlayMenuItem {

    public String name;
    public String subName;
    public String value;
    public String vid;
    public int groupId = 0;
    public String groupName;


    public String toString() {
        return "PlayMenuItem{" +
                ", name='" + name + '\'' +
                ", subName='" + subName + '\'' +
                ", value='" + value + '\'' +
                ", vid='" + vid + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                '}';
    }


}
