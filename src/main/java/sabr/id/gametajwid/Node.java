/*
 * Holds one search node: grid position, g and h costs, a total fCost, a second position pair and a
 * movement label. Nodes order by fCost alone, ascending, so any sorted collection or Java
 * PriorityQueue of nodes yields the lowest-cost node first.
 */
package sabr.id.gametajwid;

public class Node implements Comparable<Node>{
    /**
     * fCost starts at Double.MAX_VALUE, so a node built with the three-argument constructor sorts
     * after any node given a finite cost.
     */
    double x, y, g, h, fCost = Double.MAX_VALUE, posisix, posisiy;
    String gerak;
    public Node(double x, double y, double g, double h, double f, double posisix, double posisiy, String gerak){
        this.x=x;
        this.y=y;
        this.g = g;
        this.h = h;
        this.fCost=f;
        this.posisix = posisix;
        this.posisiy = posisiy;
        this.gerak = gerak;
    }

    /**
     * Leaves g, h, posisix and posisiy at 0 and fCost at its maximum.
     */
    public Node(double x, double y, String gerak){
        this.x=x;
        this.y=y;
        this.gerak = gerak;
    }

    public double getFCost(){
        return this.fCost;
    }

    public void setFCost(double f){
        this.fCost = f;
    }

    public double getX(){
        return x;
    }

    public void setX(double x){
        this.x = x;
    }

    public double getY(){
        return y;
    }

    public void setY(double y){
        this.y = y;
    }

    public double getG(){
        return g;
    }

    public void setG(double g){
        this.g = g;
    }

    public double getH(){
        return h;
    }

    public void setH(double h){
        this.h = h;
    }

    public String getGerak(){
        return gerak;
    }

    public void setGerak(String gerak){
        this.gerak = gerak;
    }

    public double getPosisix(){
        return posisix;
    }

    public void setPosisix(double posix){
        this.posisix = posix;
    }

    public double getPosisiy(){
        return posisiy;
    }

    public void setPosisiy(double posiy){
        this.posisiy = posiy;
    }

    @Override
    public int compareTo(Node n){
        // Both costs are written into jumlah's fields before comparing. For example, 5.0 against
        // 7.0 returns -1, and equal costs return 0.
        jumlah.fCost = this.fCost;
        jumlah.next_f = n.getFCost();
        if(jumlah.fCost < jumlah.next_f) return -1;
        if(jumlah.fCost > jumlah.next_f) return 1;
        return 0;
    }
}
