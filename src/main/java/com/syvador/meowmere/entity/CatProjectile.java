/*
 * A thrown projectile that, on striking an entity, hurts it by its owner's attack damage times a
 * per-shot multiplier. Callers build it with the owner constructor, which reads the registered
 * type, so registration must already have run. They may then set the multiplier and launch it with
 * shoot. The type-only constructor matches the factory given to the registry.
 */
package com.syvador.meowmere.entity;

import com.syvador.meowmere.Meowmere;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class CatProjectile extends ThrowableProjectile {

    /**
     * Starts at 1, so an unset multiplier keeps the owner's full attack value; with attack 8 and
     * multiplier 0.5 the hit deals 4.
     */
    private float damageMultiplier = 1;

    public CatProjectile(EntityType<? extends CatProjectile> type, Level level) {
        super(type, level);
    }

    public CatProjectile(Level level, LivingEntity owner) {
        super(Meowmere.CAT_PROJECTILE.get(), owner, level);
    }

    public void shoot(Vec3 direction, float velocity) {
        m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, velocity, 0);
    }

    public void setDamageMultiplier(float damageMultiplier) {
        this.damageMultiplier = damageMultiplier;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // The hit hurts by the owner's attack damage; with no living owner it hurts nothing.
        if (m_19749_() instanceof LivingEntity owner) {
            float damage = (float) owner.m_21133_(Attributes.f_22281_) * damageMultiplier;
            result.m_82443_().m_6469_(m_269291_().m_269299_(this, owner), damage);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!m_9236_().f_46443_) {
            m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }
}
