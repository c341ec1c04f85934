/*
 * Works out one movement step toward a goal by scoring eight fixed directions, IDA*-style, against
 * a threshold kept in jumlah.flimit. The constructor pairs each direction name with x and y
 * offsets. IDAStar turns each offset into a Node and keeps those whose f cost is within the
 * threshold. It then takes the smallest kept Node by its natural ordering: its offsets become
 * kecepatanX and kecepatanY, and its f cost becomes the next threshold.
 */
package sabr.id.gametajwid;

import java.util.ArrayList;
import java.util.Collections;

public class idastar {

    public double kecepatanY;
    ArrayList<Node> open;
    ArrayList<Node> arah;
    Object gerak[];
    int posisi = 0;
    Object moveX[];
    Object moveY[];
    int counter = 0;
    /**
     * Counts down from 8 once for each kept Node found at the same position during one check, and
     * is reset to 8 after every check.
     */
    static int sama = 8;
    static int jumlahs;
    public double kecepatanX;

    public idastar() {

        gerak = new Object[]{"kiri", "serongkiribawah", "bawah", "serongkananbawah", "kanan", "serongkananatas", "atas", "serongkiriatas"};
        // The offset at index i belongs to gerak[i]; every nonzero step has size 1 plus
        // jumlah.kecepatanmusuh2, read only once here in the constructor.
        moveX = new Object[]{-1-jumlah.kecepatanmusuh2, -1-jumlah.kecepatanmusuh2, 0, 1+jumlah.kecepatanmusuh2, 1+jumlah.kecepatanmusuh2, 1+jumlah.kecepatanmusuh2, 0, -1-jumlah.kecepatanmusuh2};
        moveY = new Object[]{0, -1-jumlah.kecepatanmusuh2, -1-jumlah.kecepatanmusuh2, -1-jumlah.kecepatanmusuh2, 0, 1+jumlah.kecepatanmusuh2, 1 +jumlah.kecepatanmusuh2, 1 +jumlah.kecepatanmusuh2};
    }

    public void IDAStar(double startx, double starty, double goalx, double goaly) {

        arah = new ArrayList<>();
        open = new ArrayList<>(); 
        ArrayList<Node> pilih = new ArrayList<>();
        
       // The start node sits at the truncated start with Integer.MAX_VALUE in the f slot; it stays
       // in pilih, so the min below always has an entry.
       Node n = new Node(0,0,0,0,Integer.MAX_VALUE,(int)startx,(int)starty,"");
       open.add(n);
       pilih.add(open.get(0));
        

        for (int i = 0; i < moveX.length; i++) {
            Node child = new Node(
                    Double.parseDouble(moveX[i].toString()),
                    Double.parseDouble(moveY[i].toString()),
                    gerak[i].toString());
            arah.add(child);

        }
        for (int i = 0; i < arah.size(); i++) {
           Node child = arah.get(i);
           // Example: offset (-2, 0), start (10, 5) and goal (4, 5) give 4 + 0 = 4, and the next
           // line gives h = (int)(1.6 * 4) = 6.
           double manhattan = Math.abs(child.getX() + startx - goalx) + Math.abs(child.getY() + starty - goaly);
           // heuristic weighted from the manhattan distance to the goal
           int h = (int)Math.abs(manhattan - (2 * -manhattan) + (-manhattan * 1.4));
           // cost from the truncated start position
           double g = Math.abs((int)startx + child.getX()) + Math.abs((int)starty + child.getY());           
           // Continuing the example, g = |10 - 2| + |5| = 13, so f = 19.
           double f = g + h;           
           child.posisix = (int)(child.getX() + startx);
           child.posisiy = (int)(child.getY() + starty);
           // fCost is a shared static that is overwritten for each direction and read straight
           // back by the threshold test.
           jumlah.fCost = f;
           
           if (jumlah.fCost <= jumlah.flimit) {     
           Node n2 = new Node((int)child.getX(), (int)child.getY(), g, h, f,
                       child.posisix,child.posisiy,child.getGerak());           
            // Each kept Node at the same position lowers sama, and jumlahs holds the count after
            // the last comparison.
            for (int j = 0; j < pilih.size(); j++) {
               Node q = pilih.get(j);
               if (q.getPosisix() == child.posisix && q.getPosisiy() == child.posisiy) {
                   if (!(g > q.g)) {
                      pilih.set(j, q);
                   }
                   sama--;
               }
               jumlahs = sama;
             }
            sama = 8;
            // only add the node when no chosen node shares its position
            if (jumlahs == 8) {
               // Adding and then removing n2 leaves open unchanged; only pilih gains the node.
               open.add(n2);
               open.remove(n2);   
               pilih.add(n2);
                }
             }
           }
            // If no direction passed the threshold, pilih holds only the start node, so these
            // values come from it.
            kecepatanX = Collections.min(pilih).getX();
            kecepatanY = Collections.min(pilih).getY();
            // The threshold is carried in jumlah's static field, so each call depends on the one
            // before it.
            jumlah.flimit = Collections.min(pilih).getFCost();         
                for (int j = 0; j < pilih.size(); j++) {
                pilih.remove(j);
            }
    }



    public ArrayList<Node> getOpen() {
        return open;
    }

    public double getKecepatanY() {
        return kecepatanY;
    }
}
